/*
 * Single callback asking the implementer to restart its camera.
 */
package com.ixsaren.bzcard;

public interface RestartCamera {
    void restartCamera();
}
