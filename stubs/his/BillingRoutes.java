// HIS stand-in (see HisServer): the bills, passbook and wallet endpoints.
package his;

final class BillingRoutes {
    BillingRoutes(HisServer his) {
    }
}
