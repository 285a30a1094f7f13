/*
 * Declares a package-private class with no fields or methods.
 */
package com.belvoro.player.widget;

class UnusedPlaceholder {
}
