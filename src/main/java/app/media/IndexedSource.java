package app.media;

public interface IndexedSource extends w7.ReleaseCallback {
    Object get(int position);
}
