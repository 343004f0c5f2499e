// Stands in for uCrop's TransformImageView.TransformImageListener (uCrop is not served): the
// listener a crop image view tells of its transform; the crop screen's handler implements it.
package app.rotation;

/**
 * No methods here, unlike uCrop's listener.
 */
public interface BaseRotationListener {
}
