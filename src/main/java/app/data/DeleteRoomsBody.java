package app.data;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the delete-rooms request: the ids of the rooms.
 */
public class DeleteRoomsBody implements Serializable {
    public List<String> room_ids;
}
