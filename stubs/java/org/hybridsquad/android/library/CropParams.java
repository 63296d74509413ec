// Small replacement for the photo crop library's settings: aspect ratio and output size.
package org.hybridsquad.android.library;

public class CropParams {
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 300;
    public int outputY = 300;
}
