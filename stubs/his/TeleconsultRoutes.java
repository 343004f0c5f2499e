// HIS stand-in (see HisServer): the health worker, teleconsultation, prescription upload and e-consultation endpoints.
package his;

final class TeleconsultRoutes {
    TeleconsultRoutes(HisServer his) {
    }
}
