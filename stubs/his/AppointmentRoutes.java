// HIS stand-in (see HisServer): the OPD appointment, sysaVan and Galbera endpoints.
package his;

final class AppointmentRoutes {
    AppointmentRoutes(HisServer his) {
    }
}
