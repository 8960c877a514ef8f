// Stand-in for Blood Magic's Binding: the owner of a bound item.
package wayoftime.bloodmagic.core.data;

import java.util.UUID;

public record Binding(UUID getOwnerId, String getOwnerName) {
}
