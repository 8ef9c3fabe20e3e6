// Stands in for CameraX's ImageCapture (a camera device is not available here): the photo output options only.
package androidx.camera.core;

import java.io.File;

public final class ImageCapture {
    private ImageCapture() {
    }

    /**
     * Keeps only the horizontal-flip flag; CameraX's Metadata also carries a vertical-flip flag
     * and a location.
     */
    public static final class Metadata {
        private boolean mIsReversedHorizontal;

        public boolean isReversedHorizontal() {
            return mIsReversedHorizontal;
        }

        public void setReversedHorizontal(boolean isReversedHorizontal) {
            mIsReversedHorizontal = isReversedHorizontal;
        }
    }

    public static final class OutputFileOptions {
        private final File mFile;
        private final Metadata mMetadata;

        OutputFileOptions(File file, Metadata metadata) {
            mFile = file;
            mMetadata = metadata;
        }

        public static final class Builder {
            private final File mFile;
            private Metadata mMetadata = new Metadata();

            public Builder(File file) {
                mFile = file;
            }

            public Builder setMetadata(Metadata metadata) {
                mMetadata = metadata;
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(mFile, mMetadata);
            }
        }
    }
}
