/*
 * Abstract handle for an upload in progress. Callers hold the base type, and disconnect is their
 * only way to end the upload.
 */
package com.facebook.imagepipeline.nativecode;

/**
 * A request whose body is being sent: the subclass holds the open connection, and disconnect()
 * closes the body and lets the connection go.
 */
public abstract class Uploader {
    public abstract void disconnect();
}
