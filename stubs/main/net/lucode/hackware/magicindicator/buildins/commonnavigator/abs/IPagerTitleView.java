/*
 * Stand-in for MagicIndicator (not served by any registry here): a title of the CommonNavigator,
 * told when it is selected and how far the pager has moved onto it or off it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** {@code leavePercent} goes from 0 (fully on this title) to 1 (fully off it). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** {@code enterPercent} goes from 0 (off this title) to 1 (fully on it). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
