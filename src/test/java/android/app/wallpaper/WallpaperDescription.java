// Fills a hole in Robolectric 4.18.1 itself: its wallpaper shadow names this API 36 class, which
// SDK 35 lacks. Nothing uses it.
package android.app.wallpaper;

/**
 * Package and class name must stay as they are; the body can stay empty.
 */
public class WallpaperDescription
{
}
