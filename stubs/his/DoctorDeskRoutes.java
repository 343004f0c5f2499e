// HIS stand-in (see HisServer): the doctor and nurse desk endpoints.
package his;

final class DoctorDeskRoutes {
    DoctorDeskRoutes(HisServer his) {
    }
}
