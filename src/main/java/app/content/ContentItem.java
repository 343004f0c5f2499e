package app.content;

/** An entry that ItemClickHandler hands to its click action (ClickDispatcher kind 14). */
public class ContentItem {
}
