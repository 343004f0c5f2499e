package app.gifs.ui;

/**
 * Two constants choosing between a search mode and a create mode.
 */
public enum SearchMode
{
	search, create;

	private SearchMode()
	{
	}
}
