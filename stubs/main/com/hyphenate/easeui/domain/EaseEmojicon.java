/*
 * Stand-in for EaseUI 3 (the Hyphenate chat UI kit, served by no registry): a big expression
 * (sticker) of the input menu. The stand-in's input menu offers none, so no instance is made; the
 * app only names the type in its listener.
 */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
}
