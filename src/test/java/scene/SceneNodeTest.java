/*
 * Tests SceneNode trees: the child index returned by add and insert, moving a child to another
 * parent, and refusing cycles. It checks world transforms built from position, rotation and scale
 * down the tree. It checks bone matrices formed from a node's world transform times the matrix
 * stored for that node. It also covers name lookup with and without recursion or case, and
 * Placement bounds and equality over a range of mesh vertices.
 */
package scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.GdxRuntimeException;

import org.junit.Test;

import support.TestGame;

public class SceneNodeTest {
    private static SceneNode node(String name) {
        SceneNode node = new SceneNode();
        node.name = name;
        return node;
    }

    private static Vector3 worldPosition(SceneNode node) {
        return node.worldTransform.getTranslation(new Vector3());
    }

    @Test
    public void treeTransformsAndBones() {
        SceneNode root = node("root"), arm = node("arm"), hand = node("hand"), leg = node("leg");
        // addChild returns the new child's index; insertChild at 0 puts head first and moves arm
        // and leg up one place.
        assertEquals(0, root.addChild(arm));
        assertEquals(1, root.addChild(leg));
        assertEquals(0, arm.addChild(hand));
        SceneNode head = node("head");
        assertEquals(0, root.insertChild(0, head));
        assertSame(root, hand.getParent().getParent());

        root.position.set(10, 0, 0);
        arm.position.set(1, 0, 0);
        arm.rotation.setEulerAngles(0, 0, 90);
        arm.scale.set(2, 2, 2);
        hand.position.set(1, 0, 0);
        // Arm sits at x 11, rotated 90 degrees about z and scaled by 2. Hand's local (1,0,0)
        // therefore becomes (0,2,0) relative to arm, so hand's world position is (11, 2).
        root.updateAll(true);
        Vector3 world = worldPosition(hand);
        assertEquals(11, world.x, 1e-4f);
        assertEquals(2, world.y, 1e-4f);

        Bone part = new Bone();
        part.boneTransforms = new ArrayMap<>(SceneNode.class, Matrix4.class);
        part.boneTransforms.put(hand, new Matrix4().setToTranslation(-1, 0, 0));
        part.matrices = new Matrix4[]{new Matrix4()};
        root.parts.add(part);
        // The bone matrix is hand's world transform times a translation of (-1,0,0). That offset
        // scales to (-2,0,0) and rotates to (0,-2,0), moving (11,2) to (11,0).
        root.updateBones(false);
        Vector3 bone = part.matrices[0].getTranslation(new Vector3());
        assertEquals(11, bone.x, 1e-4f);
        assertEquals(0, bone.y, 1e-4f);
    }

    @Test
    public void childrenMoveBetweenParentsAndCyclesAreRefused() {
        SceneNode root = node("root"), a = node("a"), b = node("b"), c = node("c");
        root.addChild(a);
        root.addChild(b);
        a.addChild(c);
        // Adding c to b takes it out of a, so a.removeChild(c) then returns false.
        b.addChild(c);
        assertSame(b, c.getParent());
        assertFalse(a.removeChild(c));
        try {
            // Adding an ancestor as a child throws GdxRuntimeException instead of forming a cycle.
            c.addChild(root);
            throw new AssertionError("a parent was added as a child");
        } catch (GdxRuntimeException e) {
            assertEquals("Cannot add a parent as a child", e.getMessage());
        }
    }

    @Test
    public void findByNamePrefersDirectChildrenWithOrWithoutCase() {
        SceneNode a = node("a"), nested = node("Target"), direct = node("Target");
        a.addChild(nested);
        Array<SceneNode> nodes = new Array<>();
        nodes.add(a);
        nodes.add(direct);
        // A recursive search of the list returns the direct node before the nested one with the
        // same name. With ignoreCase set, "target" matches; without it, it does not.
        assertSame(direct, SceneNode.findByName(nodes, "Target", true, false));
        assertSame(direct, SceneNode.findByName(nodes, "target", true, true));
        assertEquals(null, SceneNode.findByName(nodes, "target", true, false));
        nodes.removeValue(direct, true);
        // Once direct is removed, the recursive search finds nested among a's children; with
        // recursion off it finds nothing.
        assertSame(nested, SceneNode.findByName(nodes, "TARGET", true, true));
        assertEquals(null, SceneNode.findByName(nodes, "Target", false, false));
    }

    @Test
    public void dirtyNodesKeepTheirLocalTransformAndMismatchedBonesAreSkipped() {
        SceneNode root = node("root");
        root.dirty = true;
        root.position.set(1, 1, 1);
        root.localTransform.setToTranslation(5, 5, 5);
        // A dirty node keeps the localTransform set by hand, so its position of (1,1,1) is ignored
        // and the world x is 5.
        root.updateAll(false);
        assertEquals(5, worldPosition(root).x, 0);

        Bone part = new Bone();
        part.boneTransforms = new ArrayMap<>(SceneNode.class, Matrix4.class);
        part.boneTransforms.put(root, new Matrix4());
        part.matrices = new Matrix4[]{new Matrix4(), new Matrix4()};
        root.parts.add(part);
        // Two matrix slots for one stored bone transform is a mismatch, so the part is skipped.
        // matrices[0] stays identity instead of taking root's translation of 5.
        root.updateBones(true);
        assertEquals(new Matrix4().toString(), part.matrices[0].toString());
    }

    @Test
    public void placementFitsItsVerticesAndComparesItsMeshPart() {
        // Sets up the headless backend that creating a Mesh needs.
        TestGame.headless();
        Mesh mesh = new Mesh(true, 4, 0, VertexAttribute.Position());
        // Four vertices of three floats each. Offset 1 and count 2 select (0,0,0) and (4,2,6), so
        // the far-off first and last points must not count.
        mesh.setVertices(new float[]{100, 100, 100, 0, 0, 0, 4, 2, 6, 50, 50, 50});
        Placement placement = new Placement();
        placement.mesh = mesh;
        placement.offset = 1;
        placement.count = 2;
        // Those two points give a center of (2,1,3), half extents of (2,1,3) and a radius of
        // sqrt(4+1+9) = sqrt(14).
        placement.apply();
        assertEquals("(2.0,1.0,3.0)", placement.position.toString());
        assertEquals("(2.0,1.0,3.0)", placement.halfExtents.toString());
        assertEquals(Math.sqrt(14), placement.radius, 1e-4);

        Placement same = new Placement();
        same.mesh = mesh;
        same.offset = 1;
        same.count = 2;
        same.label = "other";
        // A different label keeps the two placements equal, but a different layer makes them
        // unequal.
        assertEquals(placement, same);
        same.layer = 1;
        assertNotEquals(placement, same);
    }
}
