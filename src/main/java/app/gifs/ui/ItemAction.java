/*
 * Three constants naming the actions that can be offered for an item.
 */
package app.gifs.ui;

public enum ItemAction
{
    SearchMore, CopyLink, OpenGiphy;
 
    private ItemAction()
    {
    }
}
