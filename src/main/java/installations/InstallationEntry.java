package installations;

/** A stored installation: its id, registration state and auth token with its lifetime. */
public final class InstallationEntry {
    public final String installationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final Long expiresInSecs;
    public final Long tokenCreationEpochInSecs;
    public final String failureMessage;

    public InstallationEntry(String installationId, RegistrationStatus registrationStatus, String authToken,
                             String refreshToken, Long expiresInSecs, Long tokenCreationEpochInSecs,
                             String failureMessage) {
        this.installationId = installationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.failureMessage = failureMessage;
    }
}
