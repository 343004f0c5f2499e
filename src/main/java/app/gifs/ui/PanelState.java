package app.gifs.ui;

/**
 * Two constants recording whether a panel is open or closed.
 */
public enum PanelState
{
	OPEN, CLOSED;

	private PanelState()
	{
	}
}
