// HIS stand-in (see HisServer): the chatbot (NLU, speech and feedback services) endpoints.
package his;

final class ChatbotRoutes {
    ChatbotRoutes(HisServer his) {
    }
}
