// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {

    private final UUID id = UUID.randomUUID();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);

    public UUID getUniqueId() { return id; }
    public Location getLocation() { return location; }
    public Vector getVelocity() { return velocity; }
    /**
     * Only stores the vector; nothing moves the entity.
     */
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public void remove() { location.getWorld().getEntities().remove(this); }

    public void teleport(Location to) {
        if (location != null) remove();
        location = to;
        to.getWorld().getEntities().add(this);
    }
}
