// Stands in for FirebaseException (Firebase is not served here beyond messaging): a failure that the
// Firebase service reported.
package services;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
