/*
 * Serializable holder of video, record and assistance ids.
 */
package com.dallebex.model;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    private static final long serialVersionUID = 4230482519732125034L;
    public int video_id;
    public int record_id;
    public int assistance_id;
}
