// Stand-in for TakePhoto's TImage (org.devio.takephoto), which no registry serves: a picked image,
// by the path of its compressed copy.
package org.devio.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
