// Stand-in for TakePhoto's TResult (org.devio.takephoto), which no registry serves: the outcome of
// a pick (image null when it failed).
package org.devio.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
