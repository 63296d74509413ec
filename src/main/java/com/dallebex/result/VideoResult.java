/*
 * BaseResult carrying a single VideoInfo object in its data field.
 */
package com.dallebex.result;

import com.dallebex.model.VideoInfo;

public class VideoResult extends BaseResult {
    public VideoInfo data;
}
