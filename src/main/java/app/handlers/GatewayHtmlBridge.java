/*
 * Pulls the payment result out of a gateway result page whose full markup arrives as one string
 * from script running in the web view. The marker words are checked before any parsing, so only a
 * page that contains "Success" and not "Failure" is parsed. Its table cells are picked by fixed
 * position, and the owner's activity decides the outcome by its merchantParam: it either gets a
 * RESULT_OK intent and is finished, or is told to show a status screen. The owner's activity must
 * be a WebViewActivity, or every cast throws.
 */
package app.handlers;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;

import app.response.AppConstants;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

// JavaScript bridge that the ccav result page calls with its html. On a
// success page of a sysaVan or Galbera payment it reads the bank reference
// and the amount from the table cells and returns them to the activity as
// its result; any other result goes to WebViewActivity.showStatus.

public final class GatewayHtmlBridge {

    /**
     * Holder of the activity; the activity is read from it each time a page is processed, not
     * copied at construction.
     */
    public final WebViewTask owner;

    public GatewayHtmlBridge(WebViewTask webViewHelper) {
        this.owner = webViewHelper;
    }

    @JavascriptInterface
    public void processHTML(String html) {
        // The checks are case-sensitive, and "Failure" is tested first, so a page that contains
        // both "Failure" and "Success" is treated as failed.
        if (!html.contains("Failure")) {
            if (html.contains("Success")) {
                // parse the page (jsoup) and collect the text of all its table cells
                Document parse = Jsoup.parse(html);
                ArrayList<String> contentList = new ArrayList<String>();
                for (Element itemSource : parse.select("td")) {
                    String resultItem = itemSource.text();
                    contentList.add(resultItem);
                }

                // Both values stay empty strings when the page has too few cells: fewer than 48
                // cells leaves bankrefno empty, and fewer than 88 leaves the amount empty.
                String bankrefno = "";
                String resultAmount = "";
                // Iterating through the list and printing each element
                for (int index = 0; index < contentList.size(); index++) {
                    System.out.println("Index " + index + ": " + contentList.get(index));

                    // Cells are counted in document order across every table on the page, so index
                    // 47 is the 48th td and index 87 the 88th.
                    if (index == 47) {
                        bankrefno = contentList.get(index);
                    }
                    if (index == 87) {
                        resultAmount = contentList.get(index);
                    }

                }
                ContextWrapper contextWrapper = this.owner.activity;
                String code = ((WebViewActivity) contextWrapper).merchantParam;
                // The match ignores case, so "SYSAVAN" also qualifies; a null merchantParam falls
                // through to the status screen.
                if(code != null && code.equalsIgnoreCase("sysaVan")) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("bankrefno", bankrefno);
                    ((WebViewActivity) contextWrapper).setResult(Activity.RESULT_OK, returnIntent);
                    ((WebViewActivity) contextWrapper).finish();
                }else{
                    code = ((WebViewActivity) contextWrapper).merchantParam;
                    if(code != null && code.equalsIgnoreCase("galbeRa")) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("bankrefno", bankrefno);
                        returnIntent.putExtra("amountCollected", resultAmount);
                        ((WebViewActivity) contextWrapper).setResult(Activity.RESULT_OK, returnIntent);
                        ((WebViewActivity) contextWrapper).finish();
                    }else{
                        ((WebViewActivity) contextWrapper).showStatus("Transaction Successful!");
                    }
                }
                // Returning here keeps a successful page from reaching the failed status below.
                return;
            }
            // The result of this check is not used, so an aborted page and a page with neither
            // word both fall through to the failed status.
            html.contains("Aborted");
        }
        // A failed or aborted payment (or a page that says neither): its status screen.
        ((WebViewActivity) this.owner.activity).showStatus("Transaction Failed!");
    }
}
