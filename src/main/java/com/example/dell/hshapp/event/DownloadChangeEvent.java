package com.example.dell.hshapp.event;

/**
 * Download progress sent on RxBus: bytes read so far of the total.
 */
public class DownloadChangeEvent {

    private final long total;
    private final long bytesReaded;

    public DownloadChangeEvent(long total, long bytesReaded) {
        this.total = total;
        this.bytesReaded = bytesReaded;
    }

    public long getTotal() {
        return total;
    }

    public long getBytesReaded() {
        return bytesReaded;
    }
}
