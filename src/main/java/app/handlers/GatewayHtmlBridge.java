package app.handlers;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;

import app.response.AppConstants;

import parsing.DocumentParser;

import nodes.PaymentFragment;
import nodes.ProgressResponseListener;

import markup.CharReader;
import markup.EndTagToken;
import markup.ErrorList;
import markup.HtmlDocumentBuilder;
import markup.InsertionMode;
import markup.ParseOptions;
import markup.TokenBase;
import markup.TokenData;
import markup.TokenizerImpl;

import io.LineItemList;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import select.ElementMatcher;
import select.SelectorParser;

import checks.CursorSource;

import visitors.ResultCallback;

import traversal.TaskRunner;

// JavaScript bridge that the ccav result page calls with its html. On a
// success page it reads the bank reference and the amount from the table
// cells and returns them to the activity as its result.

public final class GatewayHtmlBridge {

    public final WebViewTask owner;

    public GatewayHtmlBridge(WebViewTask webViewHelper) {
        this.owner = webViewHelper;
    }

    @JavascriptInterface
    public void processHTML(String html) {
        if (!html.contains("Failure")) {
            if (html.contains("Success")) {
                // set up a fresh html parse of the page
                HtmlDocumentBuilder builder = new HtmlDocumentBuilder();
                StringReader reader = new StringReader(html);
                DocumentParser parser = new DocumentParser(builder);
                builder.document = new PaymentFragment("http://www.w3.org/1999/xhtml", "");
                builder.document.parser = parser;
                builder.parser = parser;
                builder.settings = (ParseOptions) parser.settings;
                CharReader charReader = new CharReader(reader, 32768);
                builder.reader = charReader;
                boolean trackPosition = builder.trackPosition = parser.trackPosition;
                int maxErrors = ((ErrorList) parser.errors).maxErrors;
                boolean trackLines = maxErrors > 0 || trackPosition;
                if (trackLines && charReader.lineOffsets == null) {
                    charReader.lineOffsets = new ArrayList<>(409);
                    charReader.scanLineOffsets();
                } else if (!trackLines) {
                    charReader.lineOffsets = null;
                }
                builder.currentToken = null;
                builder.tokenizer = new TokenizerImpl(builder.reader, (ErrorList) parser.errors);
                builder.openElements = new ArrayList<>(32);
                builder.seenTags = new HashMap<>();
                builder.baseUri = "";
                builder.insertionMode = InsertionMode.Initial;
                builder.originalMode = null;
                builder.baseUriSet = false;
                builder.headElement = null;
                builder.formElement = null;
                builder.formattingElements = new ArrayList<>();
                builder.templateModes = new ArrayList<>();
                builder.pendingTableText = new ArrayList<>();
                builder.emptyEndTag = new EndTagToken();
                builder.framesetAllowed = true;
                builder.fosterParenting = false;
                TokenizerImpl tokenizer = builder.tokenizer;
                while (true) {
                    // let the tokenizer run until it has a token ready
                    if (!tokenizer.hasPendingToken) {
                        tokenizer.state.read(tokenizer, tokenizer.reader);
                        continue;
                    }
                    StringBuilder textBuffer = tokenizer.textBuffer;
                    TokenData textToken = tokenizer.textToken;
                    TokenBase token = textToken;
                    if (textBuffer.length() != 0) {
                        String text = textBuffer.toString();
                        textBuffer.delete(0, textBuffer.length());
                        textToken.data = text;
                        tokenizer.pendingText = null;
                    } else {
                        String pendingText = tokenizer.pendingText;
                        if (pendingText == null) {
                            tokenizer.hasPendingToken = false;
                            token = tokenizer.pendingToken;
                        } else {
                            textToken.data = pendingText;
                            tokenizer.pendingText = null;
                        }
                    }
                    builder.process(token);
                    token.reset();
                    // type 6 marks the end of the input
                    if (token.type == 6) {
                        builder.reader.close();
                        builder.reader = null;
                        builder.tokenizer = null;
                        builder.openElements = null;
                        builder.seenTags = null;
                        PaymentFragment parse = builder.document;

                        // collect all table cells of the page
                        CursorSource.checkNotEmpty("td");
                        ElementMatcher patientUpdate = SelectorParser.parse("td");
                        CursorSource.checkNotNull(patientUpdate);

                        patientUpdate.reset();
                        LineItemList parsedContent = new LineItemList();

                        TaskRunner.traverse(new ResultCallback(patientUpdate, parse, parsedContent, 12), parse);
                        ArrayList<String> contentList = new ArrayList<String>();
                        Iterator<ProgressResponseListener> iterator = parsedContent.iterator();

                        for (; iterator.hasNext() ; ) {
                            ProgressResponseListener itemSource = iterator.next();
                            String resultItem = itemSource.getText();
                            contentList.add(resultItem);
                        }

                        String bankrefno = "";
                        String resultAmount = "";
                        // Iterating through the list and printing each element
                        for (int index = 0; index < contentList.size(); index++) {
                            System.out.println("Index " + index + ": " + contentList.get(index));

                            bankrefno = contentList.get(47);
                            resultAmount = contentList.get(87);

                        }
                        ContextWrapper contextWrapper = this.owner.activity;
                        String code = ((WebViewActivity) contextWrapper).merchantParam;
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
                                Integer currentCounter = AppConstants.appCode;
                            }
                        }
                        return;
                    }
                }
            }
            html.contains("Aborted");
        }
        Integer currentCounter = AppConstants.appCode;
    }
}
