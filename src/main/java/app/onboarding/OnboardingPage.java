/*
 * Mutable holder for one slide: image resource, title and description.
 */
package app.onboarding;

public final class OnboardingPage {
    public int index;
    public String title;
    public String description;
}
