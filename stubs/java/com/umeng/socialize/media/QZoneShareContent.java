// Stand-in for the Umeng share SDK, written from the app's callers.
package com.umeng.socialize.media;

/** What is shared to QZone: the same fields as QQShareContent. */
public class QZoneShareContent extends QQShareContent {
}
