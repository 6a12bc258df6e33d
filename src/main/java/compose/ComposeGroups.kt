/*
 * Empty classes nested inside an empty class: five within NestedGroups, five more beside it.
 */
package compose

class ComposeGroups {

    class NestedGroups {

        class LeafGroup

        class GroupB

        class GroupC

        class GroupD

        class GroupE
    }

    class GroupF
    class GroupG
    class GroupH
    class GroupI
    class GroupJ
}
