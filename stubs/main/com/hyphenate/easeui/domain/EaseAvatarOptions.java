/*
 * Stand-in for EaseUI 3 (the Hyphenate chat UI kit, served by no registry): how EaseImageView draws
 * avatars. Shape 1 is a circle, any other value the plain image.
 */
package com.hyphenate.easeui.domain;

public class EaseAvatarOptions {
    private int avatarShape;

    public int getAvatarShape() {
        return avatarShape;
    }

    public void setAvatarShape(int avatarShape) {
        this.avatarShape = avatarShape;
    }
}
