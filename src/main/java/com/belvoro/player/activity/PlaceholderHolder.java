/*
 * Declares an empty package-private final class with no members.
 */
package com.belvoro.player.activity;

final class PlaceholderHolder {
}
