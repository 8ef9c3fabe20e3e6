// Stands in for CameraX's FileOutputOptions (a camera device is not available here): the file a recording goes to.
package androidx.camera.video;

import java.io.File;

public final class FileOutputOptions {
    private final File mFile;

    FileOutputOptions(File file) {
        mFile = file;
    }

    public File getFile() {
        return mFile;
    }

    public static final class Builder {
        private final File mFile;

        public Builder(File file) {
            mFile = file;
        }

        public FileOutputOptions build() {
            return new FileOutputOptions(mFile);
        }
    }
}
