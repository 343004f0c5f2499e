// Stands in for the renamed library class that GestureEventListener mode 5 is given; a long press
// only touches it.
package app.upload;

public class DocumentUploader {
}
