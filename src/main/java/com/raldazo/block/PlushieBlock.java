/*
 * Builds a decorative block that faces one of four horizontal directions and can be waterlogged,
 * all from a PlushieDefinition. The constructor does the costly work once: it rotates the
 * definition's boxes into one merged outline per horizontal facing and parses the definition's
 * sound. After that, the state methods only read those two fields. Placement sets the facing
 * opposite the placer's look direction and sets waterlogged from the fluid at the clicked spot.
 * getFluidState turns that flag into still water, and using the block with an empty hand plays the
 * stored sound.
 */
package com.raldazo.block;

import com.raldazo.data.PlushieDefinition;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A catalog plushie: faces its placer, can be waterlogged, and plays its catalog sound when used.
 */
public class PlushieBlock extends Block {

    /**
     * Holds one merged outline per horizontal facing, filled in the constructor. getShape only
     * looks it up, so nothing is rotated per call.
     */
    private final Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);
    private final SoundEvent sound;

    public PlushieBlock(BlockBehaviour.Properties properties, PlushieDefinition definition) {
        super(properties);
        // Catalog boxes are given for NORTH.
        for (Direction facing : BlockStateProperties.HORIZONTAL_FACING.getPossibleValues()) {
            // Each box is rotated for this facing, then OR-ed onto an empty shape, so a definition
            // with no boxes gives an empty outline instead of failing.
            shapes.put(facing, definition.shape().stream()
                    .map(box -> rotatedBox(box, facing))
                    .reduce(Shapes.empty(), Shapes::or));
        }
        sound = SoundEvent.createVariableRangeEvent(Identifier.parse(definition.sound()));
        // Both properties must already be listed in createBlockStateDefinition, because setValue
        // rejects a property the state does not have.
        registerDefaultState(defaultBlockState()
                .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH)
                .setValue(BlockStateProperties.WATERLOGGED, false));
    }

    /**
     * Turns a box {x1, y1, z1, x2, y2, z2} in pixels clockwise seen from above, a quarter turn per
     * step from NORTH: (x, z) becomes (16 - z, x).
     */
    private static VoxelShape rotatedBox(int[] box, Direction facing) {
        // Only x and z turn about the vertical axis; y1 and y2 pass through unchanged. Example:
        // the north box {6, 0, 11, 10, 4, 15} after one step gives x from 16-15=1 to 16-11=5 and z
        // from 6 to 10, which is [1 0 6 5 4 10] for EAST. A second step gives [6 0 1 10 4 5] for
        // SOUTH.
        int x1 = box[0], z1 = box[2], x2 = box[3], z2 = box[5];
        // Counts quarter turns: none for NORTH, one for EAST, two for SOUTH, three for WEST.
        // facing must be horizontal, which the constructor's loop guarantees.
        for (Direction step = Direction.NORTH; step != facing; step = step.getClockWise()) {
            // The old x bounds are saved first because the new z bounds take them after x1 and x2
            // have been overwritten.
            int oldX1 = x1, oldX2 = x2;
            // Mirroring reverses the order of the bounds, so the new minimum comes from the old
            // maximum z; this keeps x1 <= x2.
            x1 = 16 - z2;
            x2 = 16 - z1;
            z1 = oldX1;
            z2 = oldX2;
        }
        return Block.box(x1, box[1], z1, x2, box[4], z2);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(BlockStateProperties.HORIZONTAL_FACING, BlockStateProperties.WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Taking the opposite of the placer's look direction turns the front toward the placer: a
        // player looking north places it facing south. Only a water source counts, because flowing
        // water has a different fluid type and leaves the block dry.
        return defaultBlockState()
                .setValue(BlockStateProperties.HORIZONTAL_FACING, context.getHorizontalDirection().getOpposite())
                .setValue(BlockStateProperties.WATERLOGGED,
                        context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapes.get(state.getValue(BlockStateProperties.HORIZONTAL_FACING));
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // A waterlogged plushie reports a still water source that is not falling, so water is kept
        // inside it.
        return state.getValue(BlockStateProperties.WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Passing the player makes the server skip that player when it broadcasts the sound,
        // because that player's client plays it itself when it runs this method.
        level.playSound(player, pos, sound, SoundSource.BLOCKS, 1.0f, 1.0f);
        return InteractionResult.SUCCESS;
    }
}
