/*
 * Stand-in for MagicIndicator (not served by any registry here): the indicator drawn by the
 * CommonNavigator under (or behind) its titles.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each title, in the indicator's coordinates, once the titles are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
