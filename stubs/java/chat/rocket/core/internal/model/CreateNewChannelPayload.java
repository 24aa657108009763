// Stand-in for the Rocket.Chat Kotlin SDK (chat.rocket.core): chat.rocket.core.internal.model.CreateNewChannelPayload, the create-channel request body.
// A value class with the members its Kotshi JSON adapter uses.
package chat.rocket.core.internal.model;

import java.util.List;

public final class CreateNewChannelPayload {
    private final String channelName;
    private final List<String> membersToInvite;
    private final Boolean readOnly;

    public CreateNewChannelPayload(String channelName, List<String> membersToInvite, Boolean readOnly) {
        this.channelName = channelName;
        this.membersToInvite = membersToInvite;
        this.readOnly = readOnly;
    }

    public String getChannelName() {
        return channelName;
    }

    public List<String> getMembersToInvite() {
        return membersToInvite;
    }

    public Boolean getReadOnly() {
        return readOnly;
    }
}
