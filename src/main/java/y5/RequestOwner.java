package y5;

/**
 * The owner of a request that app.response.ResponseHandler kind 17 reports to (its host). No
 * member is called on it yet.
 */
public interface RequestOwner {
}
