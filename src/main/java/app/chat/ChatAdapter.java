/*
 * Binds a list of SelectionOption items into chat rows, choosing one row layout from each item's
 * messageType code and attaching fresh click handlers to every row. It also runs audio playback
 * for a row's text. playResponse sends the text in a ChatRequest, and the playback listeners later
 * read a SwitchingHolder carrying this adapter, the holder, the row index and the auto-play flag.
 * Only one playback can run at a time, because mediaPlayer stays non-null from the moment a
 * request is sent until stopPlayback or PlaybackCompletionListener clears it. Nested option lists
 * receive this adapter, and any onOptionSelected call it gets is passed on unchanged to listener.
 */
package app.chat;

import app.network.RetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgorakhpur.R;
import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;

import app.dispatch2.SwitchingHolder;


import app.sysavan.ui.RequestAdapter;

import app.controller.ChatController;

import java.util.ArrayList;
import java.util.Objects;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.view.ViewGroup;

public final class ChatAdapter extends RecyclerView.Adapter implements OptionSelectionListener {

    /**
     * Context used to show the busy toast in playResponse.
     */
    public Context context;

    /**
     * The list this adapter feeds. PlaybackCompletionListener looks up the next row's holder
     * through it for auto-play, so it must be set before auto-play can work.
     */
    public RecyclerView recyclerView;

    /**
     * Chooses English or non-English strings for the toast, the welcome text and the option
     * labels. Option values are the same in both languages, so code that keys on value works
     * either way.
     */
    public boolean isEnglish;

    /**
     * Raw list whose elements must be SelectionOption, because onBindViewHolder casts each one.
     * Its size is the item count.
     */
    public ArrayList items;

    /**
     * Inserted into the greeting of type "5" rows; a null name is printed as the word null by
     * string concatenation.
     */
    public String userName;

    /**
     * Receives every onOptionSelected call this adapter gets, with the same arguments. It must be
     * non-null before any nested option is tapped.
     */
    public OptionSelectionListener listener;

    /**
     * Adapter position of the response being loaded or played, and -1 after a stop or completion.
     * It is compared by value with Objects.equals, so -1 never matches a real row.
     */
    public Integer playingIndex;

    /**
     * Controller whose requestQueue field is cast to the Volley RequestQueue that receives
     * playback requests.
     */
    public ChatController requestQueue;

    /**
     * Non-null from the moment playResponse starts a request until the player is released. This
     * non-null check is what keeps a second row from starting while one is loading or playing.
     */
    public MediaPlayer mediaPlayer;

    /**
     * The like and dislike listeners cast this to the activity class to record feedback text.
     */
    public ChatInputListener reader;

    /**
     * Toggles playback for the row at index. With row 2 playing, a call for index 5 only shows a
     * toast and row 2 keeps playing, while a call for index 2 stops it. With nothing playing, a
     * new fetch starts.
     */
    public static void playResponse(final ChatAdapter chatAdapter, final MessageViewHolder holder, final String text, final Integer index, final Boolean autoPlayNext) {
        if (chatAdapter.mediaPlayer != null) {
            if (!Objects.equals(chatAdapter.playingIndex, index)) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(
                        chatAdapter.context,
                        chatAdapter.isEnglish ? "Another response is already playing" : "\u090f\u0915 \u0905\u0928\u094d\u092f \u092a\u094d\u0930\u0924\u093f\u0915\u094d\u0930\u093f\u092f\u093e \u092a\u0939\u0932\u0947 \u0938\u0947 \u0939\u0940 \u091a\u0932 \u0930\u0939\u0940 \u0939\u0948",
                        0
                ).show();
            } else {
                // stopPlayback releases the player and resets playingIndex. Hiding the loader and
                // showing the play button also restores the idle look when the tap lands while
                // audio is still loading.
                chatAdapter.stopPlayback(holder);
                holder.loader.setVisibility(8);
                holder.playButton.setVisibility(0);
            }
        } else {
            // The play button is hidden (8 is View.GONE) and the animated loader is shown until
            // the audio is prepared.
            holder.playButton.setVisibility(8);
            CircularProgressButton circularProgressButton = holder.loader;
            circularProgressButton.setVisibility(0);
            circularProgressButton.startAnimation();
            // Set before the request is sent, so a second tap on this same row during loading
            // counts as a stop rather than triggering the busy toast.
            chatAdapter.playingIndex = index;
            // The player is created now, not when the response arrives, so mediaPlayer is already
            // non-null and blocks other rows while the request is pending.
            chatAdapter.mediaPlayer = new MediaPlayer();
            // The playback listeners read these values back by casting quaternary to the adapter,
            // primary to the holder, tertiary to the index and secondary to the auto-play flag.
            SwitchingHolder state = new SwitchingHolder(chatAdapter, holder, index, autoPlayNext);
            ChatController requestQueue = chatAdapter.requestQueue;
            // Double quotes are stripped before sending; for example, say "hi" becomes say hi.
            String cleanText = text.replace("\"", "");
            // The two listener arguments are separate ResponseListener instances built over the
            // same controller and state.
            Request chatRequest = new ChatRequest(requestQueue, "https://tts.example/tts_service", new ResponseListener(requestQueue, state, 1), new ResponseListener(requestQueue, state, 1), cleanText, state, 1);
            // The request gets a RetryPolicy built from 10000 before it is added to the queue.
            chatRequest.setRetryPolicy(new RetryPolicy(10000));
            ((RequestQueue) requestQueue.requestQueue).add(chatRequest);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Selections from nested option lists arrive here and go straight to listener with the same
     * status flag.
     */
    @Override
    public final void onOptionSelected(SelectionOption option, boolean status) {
        listener.onOptionSelected(option, status);
    }

    /**
     * Shows exactly one layout for each known message type and hides the rest, because holders are
     * recycled and a row may last have shown another type. The codes are "1" sent text, "2"
     * received GIF, "3" received text, "7" like/dislike bar, "4" sent GIF, "5" welcome with three
     * top-level options, and "6" sub-options picked by the item's value. Any other code changes no
     * visibility, so the holder keeps whatever layout it showed before.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        MessageViewHolder holder = (MessageViewHolder) holder1;
        // label is the displayed text, and value serves as the button type that type "6" rows
        // match on.
        String text = ((SelectionOption) items.get(position)).label;
        String messageType = ((SelectionOption) items.get(position)).messageType;
        String buttonType = ((SelectionOption) items.get(position)).value;
        // 0 is View.VISIBLE and 8 is View.GONE in every branch below.
        boolean showsSentLayout = Objects.equals(messageType, "1");
        LinearLayout linearLayout2;
        if (showsSentLayout) {
            holder.sentText.setText(text);
            holder.sentLayout.setVisibility(0);
            holder.sentGifLayout.setVisibility(8);
            holder.receivedLayout.setVisibility(8);
            holder.receivedGifLayout.setVisibility(8);
            holder.welcomeLayout.setVisibility(8);
            linearLayout2 = holder.likeDislikeLayout;
            linearLayout2.setVisibility(8);
        } else {
            boolean showsReceivedGif = Objects.equals(messageType, "2");
            if (showsReceivedGif) {
                holder.sentText.setText(text);
                holder.receivedGifLayout.setVisibility(0);
                holder.sentGifLayout.setVisibility(8);
                holder.receivedLayout.setVisibility(8);
                holder.sentLayout.setVisibility(8);
                holder.welcomeLayout.setVisibility(8);
                linearLayout2 = holder.likeDislikeLayout;
                linearLayout2.setVisibility(8);
            } else {
                boolean showsReceivedLayout = Objects.equals(messageType, "3");
                if (showsReceivedLayout) {
                    holder.receivedText.setText(text);
                    holder.receivedLayout.setVisibility(0);
                    holder.sentGifLayout.setVisibility(8);
                    holder.sentLayout.setVisibility(8);
                    holder.receivedGifLayout.setVisibility(8);
                    holder.welcomeLayout.setVisibility(8);
                    linearLayout2 = holder.likeDislikeLayout;
                    linearLayout2.setVisibility(8);
                } else {
                    boolean showsLikeDislike = Objects.equals(messageType, "7");
                    if (showsLikeDislike) {
                        holder.receivedText.setText(text);
                        holder.likeDislikeLayout.setVisibility(0);
                        holder.receivedLayout.setVisibility(8);
                        holder.sentGifLayout.setVisibility(8);
                        holder.sentLayout.setVisibility(8);
                        holder.receivedGifLayout.setVisibility(8);
                        linearLayout2 = holder.welcomeLayout;
                        linearLayout2.setVisibility(8);
                    } else {
                        boolean showsSentGif = Objects.equals(messageType, "4");
                        if (showsSentGif) {
                            linearLayout2 = holder.receivedLayout;
                            holder.receivedText.setText(text);
                            holder.sentGifLayout.setVisibility(0);
                            holder.receivedGifLayout.setVisibility(8);
                            linearLayout2.setVisibility(8);
                            holder.sentLayout.setVisibility(8);
                            holder.welcomeLayout.setVisibility(8);
                            linearLayout2 = holder.likeDislikeLayout;
                            linearLayout2.setVisibility(8);
                        } else {
                            boolean options = Objects.equals(messageType, "5");
                            if (options) {
                                // The greeting embeds userName.
                                if (isEnglish) {
                                    holder.welcomeText.setText("Hello " + userName + "\n\nI am your personal AI assistant to answer queries related to\n");
                                } else {
                                    holder.welcomeText.setText("\u0928\u092e\u0938\u094d\u0915\u093e\u0930 " + userName + "\n\n\u092e\u0948\u0902 \u0938\u0902\u092c\u0902\u0927\u093f\u0924 \u092a\u094d\u0930\u0936\u094d\u0928\u094b\u0902 \u0915\u093e \u0909\u0924\u094d\u0924\u0930 \u0926\u0947\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0906\u092a\u0915\u093e \u0935\u094d\u092f\u0915\u094d\u0924\u093f\u0917\u0924 \u090f\u0906\u0908 \u0938\u0939\u093e\u092f\u0915 \u0939\u0942\u0902.\n");
                                }

                                // Three fixed top-level options. Each carries this row's
                                // messageType "5" and a language-independent value such as
                                // "OPD_Enquiry", the same keys that type "6" rows compare against.
                                ArrayList<SelectionOption> options1 = new ArrayList<>();
                                if (isEnglish) {
                                    options1.add(new SelectionOption(messageType, "OPD Enquiry", "OPD_Enquiry"));
                                    options1.add(new SelectionOption(messageType, "Tariff Enquiry", "Tariff_Enquiry"));
                                    options1.add(new SelectionOption(messageType, "Lab Enquiry", "Lab_Enquiry"));
                                } else {
                                    options1.add(new SelectionOption(messageType, "\u0913\u092a\u0940\u0921\u0940 \u092a\u0942\u091b\u0924\u093e\u091b", "OPD_Enquiry"));
                                    options1.add(new SelectionOption(messageType, "\u091f\u0948\u0930\u093f\u092b \u092a\u0942\u091b\u0924\u093e\u091b", "Tariff_Enquiry"));
                                    options1.add(new SelectionOption(messageType, "\u0932\u0948\u092c \u092a\u0942\u091b\u0924\u093e\u091b", "Lab_Enquiry"));
                                }

                                // A new nested adapter is built on every bind, with this adapter
                                // passed as its second argument, so options shown by a recycled
                                // row never carry over to another row.
                                RequestAdapter requestAdapter = new RequestAdapter(options1, this);
                                holder.selectionRecycler.setAdapter(requestAdapter);
                                holder.welcomeLayout.setVisibility(0);
                                holder.sentLayout.setVisibility(8);
                                holder.sentGifLayout.setVisibility(8);
                                holder.receivedLayout.setVisibility(8);
                                linearLayout2 = holder.receivedGifLayout;
                                linearLayout2.setVisibility(8);
                                linearLayout2 = holder.likeDislikeLayout;
                                linearLayout2.setVisibility(8);
                            } else {
                                boolean showsSubOptions = Objects.equals(messageType, "6");
                                if (showsSubOptions) {
                                    holder.welcomeText.setText(text);
                                    ArrayList<SelectionOption> options1 = new ArrayList<>();
                                    // Values are compared ignoring case, so "opd_enquiry" also
                                    // selects the OPD options. A value matching none of the three
                                    // keys leaves the list empty, and the welcome layout then
                                    // shows no options. A null value throws here.
                                    boolean isOpdEnquiry = buttonType.equalsIgnoreCase("OPD_Enquiry");
                                    if (isOpdEnquiry) {
                                        if (isEnglish) {
                                            options1.add(new SelectionOption(messageType, "OPD schedule for department general medicine ?", "OPD_Enquiry"));
                                            options1.add(new SelectionOption(messageType, "OPD schedule for skin department ?", "OPD_Enquiry"));
                                        } else {
                                            options1.add(new SelectionOption(messageType, "\u0915\u094d\u092f\u093e \u091c\u0928\u0930\u0932 \u092e\u0947\u0921\u093f\u0938\u093f\u0928 \u0915\u0940 \u0913\u092a\u0940\u0921\u0940 \u0938\u094b\u092e\u0935\u093e\u0930 \u0915\u094b \u0916\u0941\u0932\u0947\u0917\u0940 ?", "OPD_Enquiry"));
                                            options1.add(new SelectionOption(messageType, "\u0924\u094d\u0935\u091a\u093e \u0935\u093f\u092d\u093e\u0917 \u0915\u0947 \u0932\u093f\u090f \u0913\u092a\u0940\u0921\u0940 \u0905\u0928\u0941\u0938\u0942\u091a\u0940 ?", "OPD_Enquiry"));
                                        }
                                    } else {
                                        boolean isTariffEnquiry = buttonType.equalsIgnoreCase("Tariff_Enquiry");
                                        if (isTariffEnquiry) {
                                            if (isEnglish) {
                                                options1.add(new SelectionOption(messageType, "Charges for test of dengue ?", "Tariff_Enquiry"));
                                                options1.add(new SelectionOption(messageType, "Malaria test cost ?", "Tariff_Enquiry"));
                                            } else {
                                                options1.add(new SelectionOption(messageType, "\u0936\u0941\u0917\u0930 \u091f\u0947\u0938\u094d\u091f \u0915\u0940 \u0915\u0940\u092e\u0924 ?", "Tariff_Enquiry"));
                                            }
                                        } else {
                                            boolean isLabEnquiry = buttonType.equalsIgnoreCase("Lab_Enquiry");
                                            if (isLabEnquiry) {
                                                if (isEnglish) {
                                                    options1.add(new SelectionOption(messageType, "Lab name for Fungal culture ?", "Lab_Enquiry"));
                                                    options1.add(new SelectionOption(messageType, "Lab for CBC ?", "Lab_Enquiry"));
                                                } else {
                                                    options1.add(new SelectionOption(messageType, "\u092b\u0902\u0917\u0932 \u0915\u0932\u094d\u091a\u0930 \u0915\u0947 \u0932\u093f\u090f \u0932\u0948\u092c \u0915\u093e \u0928\u093e\u092e ?", "Lab_Enquiry"));
                                                    options1.add(new SelectionOption(messageType, "\u0938\u0940\u092c\u0940\u0938\u0940 \u091f\u0947\u0938\u094d\u091f \u0915\u0947 \u0932\u093f\u090f \u0915\u093f\u0938 \u0932\u0948\u092c \u092e\u0947\u0902 \u091c\u093e\u090f ?", "Lab_Enquiry"));
                                                }
                                            }
                                        }
                                    }

                                    // As in type "5", each bind gives the nested list a fresh
                                    // adapter with this adapter as its listener argument.
                                    RequestAdapter requestAdapter = new RequestAdapter(options1, this);
                                    holder.selectionRecycler.setAdapter(requestAdapter);
                                    holder.welcomeLayout.setVisibility(0);
                                    holder.sentLayout.setVisibility(8);
                                    holder.sentGifLayout.setVisibility(8);
                                    holder.receivedLayout.setVisibility(8);
                                    linearLayout2 = holder.receivedGifLayout;
                                    linearLayout2.setVisibility(8);
                                    linearLayout2 = holder.likeDislikeLayout;
                                    linearLayout2.setVisibility(8);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every bind resets this holder's icon and leaves any current playback running.
        holder.playButton.setImageResource(R.drawable.baseline_play_arrow_24);
        // Listeners are recreated on every bind so that they capture this row's current holder and
        // text. The row click and the play button use different listener classes over the same
        // text.
        View clickView = holder.itemView;
        ReplayOptionClickListener replayOptionClickListener = new ReplayOptionClickListener(this, holder, text);
        clickView.setOnClickListener(replayOptionClickListener);
        View menuView = holder.itemView;
        ContextMenuListener contextMenuListener = new ContextMenuListener(this, holder);
        menuView.setOnCreateContextMenuListener(contextMenuListener);
        ImageButton imageButton = holder.playButton;
        OptionClickListener optionClickListener = new OptionClickListener(this, holder, text);
        imageButton.setOnClickListener(optionClickListener);
        // The like and dislike listeners write feedback into the activity and shift the buttons'
        // padding to show which one was chosen.
        ImageButton imageButton1 = holder.likeButton;
        RightChoiceListener rightOptionListener = new RightChoiceListener(this, holder);
        imageButton1.setOnClickListener(rightOptionListener);
        ImageButton imageButton2 = holder.dislikeButton;
        WrongChoiceListener wrongChoiceListener = new WrongChoiceListener(this, holder);
        imageButton2.setOnClickListener(wrongChoiceListener);
    }

    /**
     * Inflates the message layout once per holder and caches every child view on it, so that
     * binding only has to change text and visibility. The nested selection list gets its vertical
     * layout manager and item animator here, once per holder, while its adapter is set on each
     * bind.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.message, parent, false);
        MessageViewHolder holder = new MessageViewHolder(itemView);
        View root = holder.itemView;
        holder.sentLayout = root.findViewById(R.id.sentLayout);
        root = holder.itemView;
        holder.sentGifLayout = root.findViewById(R.id.sentLayoutGif);
        root = holder.itemView;
        holder.receivedLayout = root.findViewById(R.id.receivedLayout);
        root = holder.itemView;
        holder.receivedGifLayout = root.findViewById(R.id.receivedLayoutGif);
        root = holder.itemView;
        holder.sentText = root.findViewById(R.id.sentTextView);
        root = holder.itemView;
        holder.receivedText = root.findViewById(R.id.receivedTextView);
        root = holder.itemView;
        holder.playButton = root.findViewById(R.id.playButton);
        root = holder.itemView;
        holder.loader = root.findViewById(org.jitsi.meet.sdk.R.id.loader);
        root = holder.itemView;
        holder.welcomeLayout = root.findViewById(R.id.welcomeMessage);
        root = holder.itemView;
        holder.welcomeText = root.findViewById(R.id.welcomeMessageTextView);
        root = holder.itemView;
        holder.likeDislikeLayout = root.findViewById(R.id.likeDislike);
        root = holder.itemView;
        holder.likeButton = root.findViewById(R.id.like);
        root = holder.itemView;
        holder.dislikeButton = root.findViewById(R.id.dislike);
        root = holder.itemView;
        RecyclerView selectionRecycler = root.findViewById(R.id.selectionMessageRecyclerView);
        holder.selectionRecycler = selectionRecycler;
        LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false);
        selectionRecycler.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        selectionRecycler.setItemAnimator(itemAnimator);
        return holder;
    }

    /**
     * Does nothing when no player exists. Otherwise it resets the play icon of the holder it is
     * given, then stops and releases the player. Clearing playingIndex to -1 and mediaPlayer to
     * null lets any row start playback again. Only the passed holder's icon changes.
     */
    public final void stopPlayback(MessageViewHolder holder) {
        if (mediaPlayer != null) {
            holder.playButton.setImageResource(R.drawable.baseline_play_arrow_24);
            mediaPlayer.stop();
            mediaPlayer.release();
            playingIndex = -1;
            mediaPlayer = null;
        }
    }
}
