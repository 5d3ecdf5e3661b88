// Stand-in for the Umeng share SDK, written from the app's callers.
package com.umeng.socialize.media;

/** Something the share service can carry: an image or a platform's share content. */
public interface UMediaObject {
}
