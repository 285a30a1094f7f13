/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here in a form that runs
 * off an Android device): base type of the bodies a message carries.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
