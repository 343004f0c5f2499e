/*
 * Three plan tiers whose ordinals follow BASIC, PRO, BUSINESS.
 */
package app.plan;

public enum PlanTier {
    BASIC,
    PRO,
    BUSINESS
}
