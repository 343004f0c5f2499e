// HIS stand-in (see HisServer): the ABHA health ID endpoints.
package his;

final class AbhaRoutes {
    AbhaRoutes(HisServer his) {
    }
}
