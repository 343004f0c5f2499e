// HIS stand-in (see HisServer): the registration, patient lists, FCM token and other start-up and home endpoints.
package his;

final class PatientRoutes {
    PatientRoutes(HisServer his) {
    }
}
