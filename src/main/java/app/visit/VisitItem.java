package app.visit;

/**
 * The visit list under the name the visit reply (app.handler.ResponseHandler kind 15) reads; the
 * doctor's CR scanner opens this one, so it is also the app.items.VisitItem the request reads.
 */
public final class VisitItem extends app.items.VisitItem {
}
