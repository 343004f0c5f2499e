package prescription;

/**
 * The record list under the name the prescription viewer (MultiActionHandler kind 3) opens with
 * the episode's CR number as "crno", when the episode has no prescription.
 */
public final class ProfileItem extends app.items.ProfileItem {
}
