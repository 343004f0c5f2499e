// Stand-in for WebRTC's PeerConnection (the WebRTC library is not served): the native peer
// connection handle that the React Native WebRTC module passes around.
package org.webrtc;

public class PeerConnection {
}
