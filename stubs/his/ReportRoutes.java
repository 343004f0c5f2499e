// HIS stand-in (see HisServer): the lab report, enquiry, drug, blood stock, discharge, feedback and web prescription endpoints.
package his;

final class ReportRoutes {
    ReportRoutes(HisServer his) {
    }
}
