// A missing piece of the host, not of the app: Robolectric 4.18.1's WallpaperManager shadow names
// this SDK 36 class, which android-all 15 lacks; without it WallpaperManager cannot load.
package android.app.wallpaper;

/**
 * Stays empty: the class only has to exist, and the shown tests call none of its members.
 */
public final class WallpaperDescription {
}
