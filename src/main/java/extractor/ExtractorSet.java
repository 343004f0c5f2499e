package extractor;

/** The set of media container extractors a progressive media factory reads with. */
public interface ExtractorSet {
}
